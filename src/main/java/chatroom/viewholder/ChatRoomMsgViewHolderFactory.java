/*
 * Chooses which view holder class renders each chat-room message, and lists all holder classes for
 * the adapter to register. A static initializer registers the custom attachment parser and fills a
 * map from attachment class to holder class. getViewHolderByType resolves text messages directly.
 * Other messages are resolved by walking the attachment's class hierarchy through that map, with
 * overrides for tip and header messages. getAllViewHolders also records the addHeader flag that
 * getViewHolderByType reads.
 */
package chatroom.viewholder;

import chatroom.extension.CustomAttachParser;
import chatroom.extension.HeaderAttachment;
import chatroom.extension.RewardAttachment;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聊天室消息ViewHolder工厂
 */

public class ChatRoomMsgViewHolderFactory {
    /**
     * Keys are exact attachment classes. Lookups fall back to superclasses and interfaces, so a
     * holder registered for a base type also serves its subclasses.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends ChatRoomMsgViewHolderBase>> viewHolders = new HashMap();//ViewHolder集合
    /**
     * Static and shared by every caller, and set only by getAllViewHolders.
     */
    static boolean mAddHeader;//是否添加头部

    /**
     * Registering the same attachment class again replaces the earlier holder, which changes what
     * getViewHolderByType returns for that type.
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends ChatRoomMsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    static {
        //注册自定义的消息解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        //各种类型的消息绑定各自的viewHloder
        register(HeaderAttachment.class, ChatRoomMsgViewHolderHeader.class);
        // These mappings exist from class load, so every lookup sees them.
        register(ChatRoomNotificationAttachment.class, ChatRoomMsgViewHolderNotification.class);
        register(AudioAttachment.class, ChatRoomMsgViewHolderAudio.class);
        register(ImageAttachment.class, ChatRoomMsgViewHolderImage.class);
        register(RewardAttachment.class, ChatRoomMsgViewHolderReward.class);

    }

    /**
     * 根据消息获取ViewHolder
     */
    public static Class<? extends ChatRoomMsgViewHolderBase> getViewHolderByType(ChatRoomMessage message) {
        Class<? extends ChatRoomMsgViewHolderBase> viewHolder = null;
        // Text messages skip the map entirely and always use the text holder.
        if (message.getMsgType() == MsgTypeEnum.text) {
            return ChatRoomMsgViewHolderText.class;
        } else {
            if (message.getAttachment() != null) {
                Class<? extends MsgAttachment> attach = message.getAttachment().getClass();//获取消息附件的类型
                // Walks upward from the concrete attachment class. For example, if a subclass of
                // ImageAttachment has no entry of its own, the first pass misses, getSuperClass
                // returns ImageAttachment, and the second pass finds the image holder. The loop
                // stops at the first match or when no MsgAttachment ancestor remains.
                while (viewHolder == null && attach != null) {
                    viewHolder = viewHolders.get(attach);
                    if (viewHolder == null) {
                        attach = getSuperClass(attach);
                    }
                }
            }
            // Tip messages always use the reward holder, overriding whatever the map lookup found.
            if (message.getMsgType() == MsgTypeEnum.tip) {
                viewHolder = ChatRoomMsgViewHolderReward.class;
            } else if (message.getAttachment() instanceof HeaderAttachment && mAddHeader) {
                LogUtil.ui("HEADERHEADERHEADERHEADERHEADER");
                // With headers disabled, a header attachment still reaches the same holder through
                // the map entry, kept by the else branch.
                viewHolder = ChatRoomMsgViewHolderHeader.class;
            } else {
                // Anything without a match falls back to the unknown holder, including non-text
                // messages with no attachment.
                if (viewHolder == null) {
                    viewHolder = ChatRoomMsgViewHolderUnknown.class;
                }
            }
        }
        return viewHolder;
    }


    /**
     * @return 如果不存在，则返回NULL
     */
    private static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> derived) {
        // The superclass is preferred when it is itself a MsgAttachment. Only after that are the
        // directly implemented interfaces tried, in declaration order, returning the first
        // assignable one. Deeper ancestors are reached on later calls, because the caller passes
        // the returned type back in.
        Class<?> sup = derived.getSuperclass();
        if (sup != null && MsgAttachment.class.isAssignableFrom(sup)) {
            return (Class<? extends MsgAttachment>) sup;
        }

        Class<?>[] inters = derived.getInterfaces();
        for (Class<?> inter : inters) {
            if (MsgAttachment.class.isAssignableFrom(inter)) {
                return (Class<? extends MsgAttachment>) inter;
            }
        }

        // Null ends the caller's search loop.
        return null;
    }


    /**
     * 获取所有的viewHolder （用于绑定）
     *
     * @param addHeader
     * @return
     */
    public static List<Class<? extends ChatRoomMsgViewHolderBase>> getAllViewHolders(boolean addHeader) {
        // Stored statically so that later getViewHolderByType calls see the same header setting.
        mAddHeader = addHeader;
        List<Class<? extends ChatRoomMsgViewHolderBase>> list = new ArrayList<>();
        if (addHeader) {
            list.add(ChatRoomMsgViewHolderHeader.class);
        }
        // Map values can repeat classes added here, such as the reward holder, or the header
        // holder when addHeader is true, so the list may hold duplicates.
        list.addAll(viewHolders.values());
        list.add(ChatRoomMsgViewHolderUnknown.class);
        list.add(ChatRoomMsgViewHolderText.class);
        list.add(ChatRoomMsgViewHolderReward.class);
        return list;
    }
}
