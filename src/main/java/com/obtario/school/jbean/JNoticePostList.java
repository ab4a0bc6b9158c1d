package com.obtario.school.jbean;

public class JNoticePostList {
}
