package com.bytedance.ttgame.module.pay.api;

/** What ITTPayService.init is given; init only needs one to be there. */
public class PayConfig {
}
