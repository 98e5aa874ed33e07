package com.example.windflowers.Model.EvetntModel;

//点红翻牌
public class RedDocEvent {
}
