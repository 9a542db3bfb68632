package com.renmenix.framework;

import java.io.Serializable;

/**
 * 业务对象的错误信息：错误码（0 为成功）、描述、原因、处理办法和详细信息。
 */
public class NKError extends NKObject implements Serializable {

	private int m_nCode = 0;
	private String m_szDescription = "";
	private String m_szReason = "";
	private String m_szDisposal = "";
	private StringBuffer m_pDetail = new StringBuffer();

	public NKError() {
	}

	/**
	 * 清除错误，恢复为成功状态。
	 */
	public void clear() {
		m_nCode = 0;
		m_szDescription = "";
		m_szReason = "";
		m_szDisposal = "";
		m_pDetail.setLength(0);
	}

	public int getCode() {
		return m_nCode;
	}

	public void setCode(int code) {
		m_nCode = code;
	}

	public String getDescription() {
		return m_szDescription;
	}

	public void setDescription(String description) {
		m_szDescription = description;
	}

	public String getReason() {
		return m_szReason;
	}

	public void setReason(String reason) {
		m_szReason = reason;
	}

	public String getDisposal() {
		return m_szDisposal;
	}

	public void setDisposal(String disposal) {
		m_szDisposal = disposal;
	}

	public String getDetail() {
		return m_pDetail.toString();
	}

	public void setDetail(String detail) {
		m_pDetail.setLength(0);
		if (detail != null)
			m_pDetail.append(detail);
	}

	/**
	 * 在详细信息后追加一行。
	 */
	public void appendDetailLN(String line) {
		m_pDetail.append(line).append("\r\n");
	}
}
