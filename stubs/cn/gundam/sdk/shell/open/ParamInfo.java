/*
 * Stand-in for the UC/Aligames channel SDK's game info (cn.gundam.sdk.shell.open.ParamInfo), passed to
 * initSdk under the key "gameParams".
 */
package cn.gundam.sdk.shell.open;

public class ParamInfo {
    private int gameId;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setOrientation(UCOrientation orientation) {
        // no screen is shown here, so the orientation is not used
    }
}
