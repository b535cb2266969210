package com.zalronix.anquan.httpbean;

public class MsgCountBean extends ZYBaseHttpBean {
}
