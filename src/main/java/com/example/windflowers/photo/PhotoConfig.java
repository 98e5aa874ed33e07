package com.example.windflowers.photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页选图的共享状态
 */
public class PhotoConfig {

	/** 最多可选几张 */
	public static int maxSelectCount = 9;

	/** 已选图片的本地路径 */
	public static List<String> selectedPhotoPaths = new ArrayList<String>();
}
