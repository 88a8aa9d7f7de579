/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenlavex.lib_base.helper.httpfile;

public final class HttpFileStub {
}
