package com.example.windflowers.helper;

/**
 * 接口常量（地址都直接写在请求里）
 */
public interface ApiConstants {
    /** 问答广播只在本应用内收发（签名级权限，见 AndroidManifest） */
    String CHAT_PERMISSION = "com.example.windflowers.permission.CHAT";
}
