/*
 * Mutable public-field record describing one video: id, title, duration, path and size.
 */
package com.dalvodor.medical.doctor.ui.im.domain;

/**
 * 视频
 */

public class VideoEntity {
	public  int ID; //视频ID
	public  String title;//视频名称
	public  int duration; //视频时间
	public  String filePath;//视频路径

	public int size;//视频大小
}
