package com.zalronix.anquan.httpbean;

public class MessageNewListBean extends ZYBaseHttpBean {
}
