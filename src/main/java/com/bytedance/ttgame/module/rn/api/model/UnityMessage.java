package com.bytedance.ttgame.module.rn.api.model;

/** A message a dynamic panel sends to the game. */
public class UnityMessage {
}
