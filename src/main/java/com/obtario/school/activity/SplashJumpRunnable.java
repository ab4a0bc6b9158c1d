/*
 * Runs SplashActivity.jumpNextPage as a Runnable, so the jump can be posted or scheduled for
 * later.
 */
package com.obtario.school.activity;

final class SplashJumpRunnable implements Runnable {
  private final SplashActivity activity;

  SplashJumpRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.jumpNextPage();
  }
}
