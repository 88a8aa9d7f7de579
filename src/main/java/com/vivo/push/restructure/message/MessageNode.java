/*
 * Runs a payload through a singly linked chain of processing nodes and records each node's result
 * code and elapsed time. start either runs dispatch on the caller's thread or hands the node to an
 * executor. dispatch calls handle, then either reports a failure to the listener and stops, passes
 * control to the next node, or reports success from the last node. getChainJson walks the same
 * links to serialise each node's name, code and cost.
 */
package com.vivo.push.restructure.message;

import com.vivo.push.restructure.a.a_2;
import com.vivo.push.util.g;
import com.vivo.push.util.t;

import org.json.JSONArray;
import org.json.JSONObject;

/** Node数据通用基类 */
abstract class MessageNode<T> {
  protected T payload;
  private i listener;
  private String name;
  private MessageNode next;
  /**
   * -1 here and in resultCode marks a node that has not been dispatched.
   */
  private long costMs = -1;
  private int resultCode = -1;
  private boolean async = false;

  public MessageNode(String name, a_2 pushMessage, j listener) {
    this.name = name;
    // The cast is unchecked, so a payload of the wrong type only fails where a subclass uses it as
    // T.
    payload = (T) pushMessage;
    this.listener = listener;
  }

  /** 执行自身的回调方法{@link #handle(T)} */
  final void dispatch() {
    long start = System.currentTimeMillis();
    resultCode = handle(payload);
    costMs = System.currentTimeMillis() - start;
    // Any non-zero code, including negatives, ends the chain here, so later nodes never run and no
    // success callback follows.
    if (resultCode != 0) {
      if (listener != null) listener.a(this, payload, resultCode);
      return;
    }
    if (next != null) {
      next.start();
    } else if (listener != null) {
      listener.a(payload);
    }
  }

  protected abstract int handle(T pushMessage);

  public final void setNext(MessageNode node) {
    // Only a direct self-link is rejected; passing this node leaves next unchanged.
    if (this != node) next = node;
  }

  public final JSONArray getChainJson() {
    JSONArray jsonArray = new JSONArray();
    MessageNode cur = this;
    while (cur != null) {
      try {
        jsonArray.put(cur.toJson());
        cur = cur.next;
      } catch (Exception e) {
        t.a("AbstractMessageNodeMoni", e);
        // On the first serialisation error the walk stops and returns the entries collected so
        // far.
        break;
      }
    }
    return jsonArray;
  }

  public final void setCost(long costMs) {
    this.costMs = costMs;
  }

  public synchronized String toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("name", name);
      jsonObject.put("code", resultCode);
      jsonObject.put("cost", costMs);
    } catch (Exception e) {
      t.a("AbstractMessageNodeMoni", e);
    }
    return jsonObject.toString();
  }

  public final void start() {
    // The async path wraps this node in a b and submits it to the executor returned by g.a().
    if (async)
      g.a().execute(new b(this));
    else dispatch();
  }
}
