/*
 * Carries a course title, time and tip as three strings under type code head. Values come from
 * setData or the setters before sending, or from parseData reading a received JSON object.
 * packData writes them back under the same three keys, so both methods must use identical key
 * names for a round trip to survive.
 */
package chatroom.extension;

import com.alibaba.fastjson.JSONObject;

public class HeaderAttachment extends CustomAttachment {
	
	private String courseTitle;
	private String courseTime;
	private String courseTip;

	public String getCourseTitle() {
		return courseTitle;
	}

	public String getCourseTime() {
		return courseTime;
	}

	public String getCourseTip() {
		return courseTip;
	}
	
	public void setCourseTitle(String courseTitle) {
		this.courseTitle = courseTitle;
	}

	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}

	public void setCourseTip(String courseTip) {
		this.courseTip = courseTip;
	}

	public HeaderAttachment() {
		super(CustomAttachmentType.head);
	}
	//需要发送的数据
	public void setData(String courseTitle, String courseTime, String courseTip) {
		this.courseTitle = courseTitle;
		this.courseTime = courseTime;
		this.courseTip = courseTip;
	}
	@Override
	protected void parseData(JSONObject data) {
		// getString yields null for an absent key, so a missing field leaves that property null
		// rather than failing.
		this.courseTitle = data.getString("courseTitle");
		this.courseTime = data.getString("courseTime");
		this.courseTip = data.getString("courseTip");
	}
	@Override
	protected JSONObject packData() {
		JSONObject data = new JSONObject();
		data.put("courseTitle", this.getCourseTitle());
		data.put("courseTime", this.getCourseTime());
		data.put("courseTip", this.getCourseTip());
		return data;
	}
}
