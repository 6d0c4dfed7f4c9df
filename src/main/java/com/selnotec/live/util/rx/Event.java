/*
 * Pairs a string type with an untyped payload that receivers cast; both are set once in the
 * constructor.
 */
package com.selnotec.live.util.rx;

public class Event {

  private String type;

  private Object payload;

  public Event(String type, Object payload) {
    this.type = type;
    this.payload = payload;
  }

  public String getType() {
    return type;
  }

  public Object getPayload() {
    return payload;
  }

}
