/*
 * Shows a short toast from the view_toast layout with a message line and a score line, its
 * background at alpha 150, centered horizontally and offset 400 pixels below the center.
 */
package com.obtario.school.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obtario.school.R;

public class ScoreToast {
    public static ScoreToast scoreToast;

    public static ScoreToast getInstance() {
        if (scoreToast == null) {
            scoreToast = new ScoreToast();
        }
        return scoreToast;
    }
    /**
     * 显示带分数的Toast
     */
    public static void show(Context context, String content,String text_score) {
        // A new view and Toast are made on every call; show is static and uses no instance state.
        View toastView = View.inflate(context, R.layout.view_toast, null);
        toastView.getBackground().setAlpha(150);
        toastView.setPadding(40, 20, 40, 20);
        TextView toast_content = (TextView) toastView.findViewById(R.id.toast_content);
        TextView toast_score = (TextView) toastView.findViewById(R.id.toast_score);
        toast_content.setText(content);
        toast_score.setText(text_score);
        Toast mtoast = new Toast(context);
        mtoast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 400);
        mtoast.setView(toastView);
        mtoast.setDuration(Toast.LENGTH_SHORT);
        mtoast.show();
    }

}
