package com.norlator.ttcn.tri;

import org.etsi.ttcn.tri.TriStatus;

/**
 * A TRI status: TRI_OK unless another is given.
 */
public class TriStatusImpl implements TriStatus {

  private final int status;

  public TriStatusImpl() {
    this(TRI_OK);
  }

  public TriStatusImpl(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
