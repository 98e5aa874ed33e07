package com.example.windflowers.helper;

/**
 * 接口常量（地址都直接写在请求里）
 */
public interface ApiConstants {
}
