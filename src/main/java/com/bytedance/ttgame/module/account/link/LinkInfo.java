package com.bytedance.ttgame.module.account.link;

import java.io.Serializable;

/** One linked platform account (Douyin, phone) of the user. */
public class LinkInfo implements Serializable {
}
