package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK's ErrorCode (not served on Maven Central): the codes the
 * code names.
 */
public enum ErrorCode {
    ERROR_LOADING_TIMEOUT
}
