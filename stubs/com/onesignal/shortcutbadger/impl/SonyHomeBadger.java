package com.onesignal.shortcutbadger.impl;

/**
 * Stand-in for the push service's Sony launcher badger, which no registry serves. The app only
 * hands it to SonyQueryHandler, which does not keep it, so it carries nothing.
 */
public class SonyHomeBadger {
}
