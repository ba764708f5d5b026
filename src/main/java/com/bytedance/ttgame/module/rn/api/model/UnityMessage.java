package com.bytedance.ttgame.module.rn.api.model;

/** A message a dynamic page sends to the game's engine side. */
public class UnityMessage {
    public String type;
    public String data;
}
