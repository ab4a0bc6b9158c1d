package com.obtario.school.utils;

import com.obtario.school.dao.user.Message;

import java.util.Comparator;

public class TimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        Message session = (Message)o1;
        Message session2 = (Message)o2;
        // Arguments are swapped, so messages sort newest first.
        return session2.getCreate_time().compareTo(session.getCreate_time());
    }
}
