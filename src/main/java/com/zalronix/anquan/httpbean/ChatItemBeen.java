/*
 * Holds one chat line: message, sender name and an int type. All three are set once by the
 * constructor and have no setters.
 */
package com.zalronix.anquan.httpbean;

public class ChatItemBeen {
    private String ChatMessage;
    private String ChatName;
    private int ChatType;

    public ChatItemBeen(String chatMessage, String chatName, int chatType) {
        ChatMessage = chatMessage;
        ChatName = chatName;
        ChatType = chatType;
    }

    public String getChatMessage() {
        return ChatMessage;
    }

    public String getChatName() {
        return ChatName;
    }

    public int getChatType() {
        return ChatType;
    }
}
