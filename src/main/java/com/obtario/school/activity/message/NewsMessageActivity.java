/*
 * Fills in MessageListActivity for the "school_news" message type: the screen is titled with
 * message_news, and a tapped row opens NewsActivity with its target id in the "Id" extra.
 */
package com.obtario.school.activity.message;

import android.content.Intent;
import android.view.View;

import com.obtario.school.R;
import com.obtario.school.activity.school.NewsActivity;

/**
 * 学校新闻消息：一行打开新闻
 */
public class NewsMessageActivity extends MessageListActivity {

    @Override
    int title() {
        return R.string.message_news;
    }

    @Override
    View.OnClickListener backListener() {
        return new NewsMessageBackListener(this);
    }

    @Override
    String type() {
        return "school_news";
    }

    @Override
    Intent open(String id) {
        return new Intent(this, NewsActivity.class).putExtra("Id", id);
    }
}
