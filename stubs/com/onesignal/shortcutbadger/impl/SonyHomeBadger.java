package com.onesignal.shortcutbadger.impl;

/**
 * Stand-in for the push service's Sony launcher badger, kept with OneSignal's stand-in. The app
 * only hands it to SonyQueryHandler, which does not keep it, so it carries nothing.
 */
public class SonyHomeBadger {
}
