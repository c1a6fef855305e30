package app.ping;

public final class StatusEvent {
  public final int code;
  /**
   * Unlike code, this field is mutable and may be null.
   */
  public Object data;

  public StatusEvent(int code, Object data) {
    this.code = code;
    this.data = data;
  }

  public StatusEvent(int code) {
    this(code, null);
  }

  // Bit 1 of mask selects the default code -1; data is always left null here
  public StatusEvent(int code, Object data, int mask) {
    code = (mask & 1) != 0 ? -1 : code;
    this.code = code;
    this.data = null;
  }
}
