/*
 * Turns epoch timestamps into display text, either the fixed pattern or a relative age such as
 * "5分钟前" that switches to the fixed pattern after about a week. Methods ending in 1000 take
 * seconds and multiply them to milliseconds, while the others take milliseconds. String inputs go
 * through Long.parseLong, which throws NumberFormatException for non-numeric text.
 */
package com.obtario.school.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatUtil
{
    /**
     * One instance is shared by every method. The pattern separates date and time with a tab and
     * uses the device's default locale.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd\tHH:mm",
            Locale.getDefault());

    /**
     * 返回yyyy-MM-dd     HH:mm
     * @param timeS
     * @return
     */
    public static String getNormalFormatDateTime1000(String timeS)
    {
        return getNormalFormatDateTime1000(Long.parseLong(timeS));
    }

    public static String getNormalFormatDateTime1000(long timeL)
    {
        return getNormalFormatDate(timeL * 1000);
    }

    public static String getNormalFormatDate(long timeL)
    {
        return format.format(timeL);
    }

    public static String getStandardDateTime1000(String timeS)
    {
        return getStandardDate(Long.parseLong(timeS)*1000L);
    }

    public static String getStandardDateTime1000(int time)
    {
        // The 1000L literal makes the product a long, so large second counts do not overflow int.
        return getStandardDate(time*1000L);
    }


    public static String getStandardDate(String timeS)
    {
        return getStandardDate(Long.parseLong(timeS));
    }

    public static String getStandardDate(long timeL)
    {
        StringBuilder sb = new StringBuilder();

        // Age in milliseconds, measured against the current clock. A future time gives a negative
        // age, every unit then stays at or below zero, and the result is "刚刚".
        long t = System.currentTimeMillis() - timeL;
        //毫秒
        long second = (long) Math.ceil(t / 1000);//秒前
        long minute = (long) Math.ceil(t / 60 / 1000.0f);// 分钟前
        long hour = (long) Math.ceil(t / 60 / 60 / 1000.0f);// 小时
        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000.0f);// 天前

        // Only a day count above 7 uses the absolute pattern, and that branch adds no "前".
        if (day - 7 > 0)
        {
            sb.append(format.format(timeL));
        } else
        {
            if (day - 1 > 0)
            {
                sb.append(day + "天");
            } else
            {
                if (hour - 1 > 0)
                {
                    // hour is rounded up, so an age just under a day reaches 24 here. For example,
                    // 23.5 hours gives hour 24 and day 1, shown as "1天前".
                    if (hour >= 24)
                    {
                        sb.append("1天");
                    } else
                    {
                        sb.append(hour + "小时");
                    }
                } else
                {
                    if (minute - 1 > 0)
                    {
                        // minute is rounded up, so an age just under an hour reaches 60. For
                        // example, t = 3570000 gives minute 60 and hour 1, shown as "1小时前".
                        if (minute == 60)
                        {
                            sb.append("1小时");
                        } else
                        {
                            sb.append(minute + "分钟");
                        }
                    } else if (second - 1 > 0)//秒
                    {
                        // For example, t = 60000 gives second 60 and minute 1, so it reaches this
                        // branch and shows "1分钟前".
                        if (second == 60)
                        {
                            sb.append("1分钟");
                        } else
                        {
                            sb.append(second + "秒");
                        }
                    } else
                    {
                        // Ages below 2000 ms, where second is 0 or 1, end up here.
                        sb.append("刚刚");
                    }
                }
            }
            //刚刚不加“前”
            if (!sb.toString().equals("刚刚"))
            {
                sb.append("前");
            }
            
        }
        return sb.toString();
    }
}
