package com.britetor.activity.players;

/**
 * Plays "tce" content. A TCE asset is a web content package like an "html" one, so it plays the
 * same way as in HTMLPlayerActivity, with its usage recorded under player "tce".
 */
public class TcePlayerActivity extends HTMLPlayerActivity {
}
