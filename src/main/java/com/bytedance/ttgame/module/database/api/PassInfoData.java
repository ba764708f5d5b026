package com.bytedance.ttgame.module.database.api;

import java.io.Serializable;

/** Passport details stored with an account. */
public class PassInfoData implements Serializable {
}
