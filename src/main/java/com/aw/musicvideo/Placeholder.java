package com.aw.musicvideo;

class Placeholder {
}
