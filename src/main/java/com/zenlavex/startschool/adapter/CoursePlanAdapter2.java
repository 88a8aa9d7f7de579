package com.zenlavex.startschool.adapter;

public class CoursePlanAdapter2 extends android.support.v4.view.PagerAdapter {
}
