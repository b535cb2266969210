package com.aliyun.vodplayerview.constants;

/**
 * Stand-in for the Aliyun player UI kit's PlayParameter (the kit's source module is not part of
 * the project): the shared play source type and url.
 */
public class PlayParameter {
    public static String PLAY_PARAM_TYPE = "localSource";
    public static String PLAY_PARAM_URL = "";
}
