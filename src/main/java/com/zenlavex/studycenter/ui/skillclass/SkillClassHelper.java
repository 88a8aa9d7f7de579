/*
 * Empty final class with no members, so it adds no behavior.
 */
package com.zenlavex.studycenter.ui.skillclass;

public final class SkillClassHelper {
}
