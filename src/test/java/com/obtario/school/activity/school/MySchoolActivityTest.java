/*
 * Checks the school page reached from the school tab's head view. It waits for the brief and two
 * news items from the test server, then opens the first item's detail, which is keyed by the
 * intent extra "Id". It also checks that an id the server does not know ends in a 404 toast.
 */
package com.obtario.school.activity.school;

import android.content.Intent;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.fragment.SchoolFragmentTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.obtario.school.fragment.SchoolFragmentTest.school;
import static com.obtario.school.fragment.SchoolFragmentTest.settle;
import static org.junit.Assert.assertEquals;

public class MySchoolActivityTest extends AppTest {

    @Test
    public void schoolShowsItsBriefAndNewsAndANewsItemOpensItsDetail() {
        MainActivity main = loginAs(PARENT_PHONE);
        school(main).mHeadView.findViewById(R.id.tv_school_head_xuexiao).performClick();
        MySchoolActivity mySchool = start(nextStarted(main), MySchoolActivity.class);
        waitFor(() -> mySchool.lvNews.getCount() == 2 && mySchool.tvBrief.length() > 0);
        assertEquals("阳光小学是一所快乐的学校。", text(mySchool, R.id.tv_my_school_brief));
        // ListView children exist only after layout, and the next assertion reads the first child.
        settle(0);
        assertEquals("元旦放假安排", SchoolFragmentTest.text(mySchool.lvNews.getChildAt(0), R.id.tv_school_news_title));

        mySchool.lvNews.performItemClick(mySchool.lvNews.getChildAt(0), 0, 0);
        Intent intent = nextStarted(mySchool);
        assertEquals("602", intent.getStringExtra("Id"));
        NewsActivity news = start(intent, NewsActivity.class);
        waitFor(() -> "元旦放假安排".equals(text(news, R.id.tv_news_title)));
        assertEquals("1月1日至1月3日放假，1月4日正常上课。", text(news, R.id.tv_news_content));
    }

    @Test
    public void unknownNewsShowsTheError() {
        // The news screen is started directly, as a push would start it, with an id that has no
        // news item.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("Id", "999");
        start(NewsActivity.class, push);
        waitFor(() -> "数据错误 404".equals(ShadowToast.getTextOfLatestToast()));
    }
}
