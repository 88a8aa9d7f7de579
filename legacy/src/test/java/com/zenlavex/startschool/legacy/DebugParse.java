package com.zenlavex.startschool.legacy;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.testing.LegacyServer;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DebugParse {
    @Test
    public void parse() throws Exception {
        String[][] urls = {{"/legacy/api/main/v2/courseData.html?firstClassify=-1", "com.zenlavex.startschool.entity.MemberCourseEntity"},
                {"/legacy/api/main/liveCourses.html", "com.zenlavex.startschool.entity.WillLiveEntity"},
                {"/legacy/api/main/v2/search.html?key=%E6%95%B0%E6%8D%AE", "com.zenlavex.startschool.entity.SearchResultEntity"},
                {"/legacy/api/course/searchKeys.html", "com.zenlavex.startschool.entity.HotKeysEntity"}};
        ObjectMapper m = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        for (String[] u : urls) {
            String json;
            try (InputStream in = new URL(LegacyServer.get().baseUrl() + u[0]).openStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JavaType t = m.getTypeFactory().constructParametricType(ApiEntity.class, Class.forName(u[1]));
            try {
                Object o = m.readValue(json, t);
                System.out.println("PARSED " + u[1]);
            } catch (Exception e) {
                System.out.println("FAILED " + u[1] + " " + e);
            }
        }
    }
}
