/*
 * Gson type token that FollowActivity uses to parse the decrypted follow list as a list of
 * string-keyed maps.
 */
package com.brivevik.watcher;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class FollowListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
	FollowListTypeToken(FollowActivity activity) {
		super();
		this.activity = activity;
	}
	final FollowActivity activity;
}
