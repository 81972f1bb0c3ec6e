package com.selsator.ists.herbalifeapp;

/**
 * Informal video two: not out yet either, so it shows the same coming-soon screen.
 */
public class Video2UpComingActivity extends Video1UpComingActivity {
}
