package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK's ErrorInfo (not served on Maven Central): an error code and
 * message.
 */
public class ErrorInfo {
    private ErrorCode code;
    private String msg;

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
