package com.obtario.school.jbean;

public class JMMQMessageListbean {
}
