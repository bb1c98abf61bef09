/*
 * Gson TypeToken subclass whose captured type is plain Object.
 */
package com.zenrira.selfie.utils;

import com.google.gson.reflect.TypeToken;

class ObjectTypeToken extends TypeToken<Object> {

    ObjectTypeToken() {
    }
}
