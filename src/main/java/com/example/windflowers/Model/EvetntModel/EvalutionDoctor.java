package com.example.windflowers.Model.EvetntModel;

//评价医生
public class EvalutionDoctor {
}
