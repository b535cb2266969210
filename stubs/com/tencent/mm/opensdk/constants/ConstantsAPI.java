package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat SDK's ConstantsAPI (see openapi.WXAPIFactory for why the SDK is not
 * used): the command type of a pay answer.
 */
public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
