package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYUseSignIn extends ZYBaseHttpBean {
}
