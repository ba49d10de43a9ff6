package com.tortevia.mobookshop.entities.event;

/**
 * 功能：本地数据改变
 */
public class LocalDataChangeEvent {
}
