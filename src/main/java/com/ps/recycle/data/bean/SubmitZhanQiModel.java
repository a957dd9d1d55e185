package com.ps.recycle.data.bean;

/**
 * Reply to an extension submit. Nothing in it is read.
 */
public class SubmitZhanQiModel extends BaseModel {
}
