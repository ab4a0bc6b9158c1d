/*
 * Orders Message objects newest first by comparing the second argument's create time with the
 * first's. Any other object fails the cast.
 */
package com.obtario.school.utils;

import com.obtario.school.dao.user.Message;

import java.util.Comparator;

public class TimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        Message message1 = (Message)o1;
        Message message2 = (Message)o2;
        return message2.getCreate_time().compareTo(message1.getCreate_time());
    }
}
