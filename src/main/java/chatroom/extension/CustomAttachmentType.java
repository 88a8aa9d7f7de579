/*
 * Integer type codes the attachment subclasses pass to their base constructor: TIP, head and PPT
 * appear below.
 */
package chatroom.extension;

public interface CustomAttachmentType {
	
	public static final int Guess = 1;
	public static final int SnapChat = 2;
	public static final int Sticker = 3;
	public static final int RTS = 4;
	//打赏
	public static final int TIP = 5;
	//课程铭牌
	public static final int head = 6;
	//切换ppt
	public static final int PPT = 7;
}
