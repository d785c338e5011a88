// Stand-in for the push SDK (the maker's, not served anywhere); see README.md.
package com.netease.push.utils;

public class NotifyMessage {
	private final String m_title;
	private final String m_text;

	public NotifyMessage(String title, String text) {
		m_title = title;
		m_text = text;
	}

	public String getTitle() {
		return m_title;
	}

	public String getText() {
		return m_text;
	}
}
