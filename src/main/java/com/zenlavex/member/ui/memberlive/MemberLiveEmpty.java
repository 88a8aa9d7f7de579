/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenlavex.member.ui.memberlive;

public final class MemberLiveEmpty {
}
