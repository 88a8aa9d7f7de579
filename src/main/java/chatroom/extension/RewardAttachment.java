/*
 * Carries a reward notice under type code TIP: the sender's account, the teacher's nickname and a
 * price, all as strings. It is filled either locally through setData or the setters, or from
 * incoming JSON by parseData. packData emits the same three keys that parseData reads, so renaming
 * a key on one side breaks the other.
 */
package chatroom.extension;

import com.alibaba.fastjson.JSONObject;

public class RewardAttachment extends CustomAttachment {


	private String fromAccount;
	private String teacherNick;
	private String price;

	public String getFromAccount() {
		return fromAccount;
	}
	public String getTeacherNick() {
		return teacherNick;
	}
	public String getPrice() {
		return price;
	}
	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}
	public void setTeacherNick(String teacherNick) {
		this.teacherNick = teacherNick;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public RewardAttachment() {
		super(CustomAttachmentType.TIP);
	}
	//需要发送的数据
	public void setData(String fromAccount, String teacherNick, String price) {
		this.fromAccount = fromAccount;
		this.teacherNick = teacherNick;
		this.price = price;
	}
	@Override
	protected void parseData(JSONObject data) {
		this.fromAccount = data.getString("fromAccount");
		this.teacherNick = data.getString("teacherNick");
		// The price stays text, so the value is kept exactly as sent, with no numeric parsing or
		// rounding.
		this.price = data.getString("price");
	}
	@Override
	protected JSONObject packData() {
		JSONObject data = new JSONObject();
		data.put("fromAccount", this.getFromAccount());
		data.put("teacherNick", this.getTeacherNick());
		data.put("price", this.getPrice());
		return data;
	}
}
