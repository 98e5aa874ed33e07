/*
 * Marker type with no fields; only its class tells receivers apart.
 */
package com.example.windflowers.Model.EvetntModel;

public class AttentDoctorEvent {  //关注医生用的
}
