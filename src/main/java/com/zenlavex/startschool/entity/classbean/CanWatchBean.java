/*
 * Bean holding three boolean flags, canWatch, isSignUp and isClassTeacher, filled from JSON by
 * Jackson and read through plain getters and setters. It extends AppEntity, so it can be used
 * wherever that base type is expected.
 */
package com.zenlavex.startschool.entity.classbean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zenlavex.lib_base.entity.AppEntity;

/**
 * Jackson skips JSON properties with no matching field instead of throwing, so extra fields in a
 * response do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanWatchBean extends AppEntity {

    /**
     * Each flag is a primitive boolean, so it stays false when the JSON leaves it out.
     */
    private boolean canWatch;
    private boolean isSignUp;
    private boolean isClassTeacher;

    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public boolean isIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public boolean isClassTeacher() {
        return isClassTeacher;
    }

    public void setIsClassTeacher(boolean isClassTeacher) {
        this.isClassTeacher = isClassTeacher;
    }

}
